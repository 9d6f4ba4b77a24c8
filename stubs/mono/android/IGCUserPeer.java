// Stand-in for the .NET for Android runtime's IGCUserPeer: the references that the runtime's GC
// bridge asks a Java peer to keep.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
