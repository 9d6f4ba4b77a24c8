// Stand-in for the .NET for Android runtime's TypeManager, which cannot be had here: it checks
// an activation as the runtime does and records the managed peer. The peer's methods are the
// natives in ../../managed_peer.c, loaded here as the runtime loads the managed app.
package mono.android;

public class TypeManager
{
	static {
		System.loadLibrary ("managedpeer");
	}

	public static class Peer
	{
		public final java.lang.String typeName;
		public final java.lang.Object[] args;

		Peer (java.lang.String typeName, java.lang.Object[] args)
		{
			this.typeName = typeName;
			this.args = args;
		}
	}

	private static final java.util.Map<java.lang.Object, Peer> peers = new java.util.IdentityHashMap<> ();

	public static void Activate (java.lang.String typeName, java.lang.String signature, java.lang.Object instance, java.lang.Object[] args)
	{
		java.lang.String assembly = typeName.substring (typeName.indexOf (',') + 1).trim () + ".dll";
		if (!java.util.Arrays.asList (mono.MonoPackageManager_Resources.Assemblies).contains (assembly))
			throw new IllegalArgumentException ("Assembly not packaged: " + assembly);
		int count = signature.isEmpty () ? 0 : signature.split (":").length;
		if (count != args.length)
			throw new IllegalArgumentException ("Signature '" + signature + "' does not match " + args.length + " arguments");
		android.util.Log.i ("TypeManager", "Activate " + typeName + " (" + signature + ") " + java.util.Arrays.toString (args));
		peers.put (instance, new Peer (typeName, args));
	}

	public static Peer peerOf (java.lang.Object instance)
	{
		return peers.get (instance);
	}
}
