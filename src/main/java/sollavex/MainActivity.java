/*
 * An Android activity that extends crc6488302ad6e9e4df1a.MauiAppCompatActivity and passes each
 * lifecycle callback (create, resume, low memory, focus change, activity result) straight to a
 * private native method. The constructors ask mono.android.TypeManager to activate a matching
 * managed type. A reference list keeps Java objects reachable until it is cleared.
 */
package sollavex;

public class MainActivity
	extends crc6488302ad6e9e4df1a.MauiAppCompatActivity
	implements
		mono.android.IGCUserPeer
{

	public MainActivity ()
	{
		super ();
		// The exact-class check means subclass instances skip this activation, and the empty
		// signature string matches the empty argument array.
		if (getClass () == MainActivity.class) {
			mono.android.TypeManager.Activate ("HamiDesk.MainActivity, HamiDesk", "", this, new java.lang.Object[] {  });
		}
	}


	public MainActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MainActivity.class) {
			// The type string names contentLayoutId's managed type and must line up with the argument array.
			mono.android.TypeManager.Activate ("HamiDesk.MainActivity, HamiDesk", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}


	public void onCreate (android.os.Bundle savedInstanceState)
	{
		// No Java-side work happens here; the Bundle, null included, goes unchanged to the native
		// method.
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	public void onLowMemory ()
	{
		n_onLowMemory ();
	}

	private native void n_onLowMemory ();


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	public void onWindowFocusChanged (boolean hasFocus)
	{
		n_onWindowFocusChanged (hasFocus);
	}

	private native void n_onWindowFocusChanged (boolean hasFocus);


	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);

	private java.util.ArrayList refList;
	/**
	 * The list is created on the first add and keeps every object, duplicates included, reachable
	 * while this activity holds it.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing keeps the list allocated, and does nothing before the first add.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
