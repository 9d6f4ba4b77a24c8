/*
 * Checks MainActivity on Robolectric through the peer records kept by TypeManager and the messages
 * the peer logs under the tag "MainActivity". Each test builds or creates an activity, then
 * asserts the recorded type name and arguments, the logged callback messages, or whether an object
 * stays reachable. TypeManager.peerOf returns null for any instance that Activate never recorded.
 */
package sollavex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import mono.MonoPackageManager_Resources;
import mono.android.IGCUserPeer;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith (RobolectricTestRunner.class)
public class MainActivityTest
{
	// Collects the messages logged under the tag "MainActivity", in the order they were logged, so
	// tests can compare them with the exact expected callback strings.
	private static List<String> peerCalls ()
	{
		List<String> calls = new ArrayList<> ();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag ("MainActivity"))
			calls.add (item.msg);
		return calls;
	}

	@Test
	public void launcherIntentStartsMainActivityResumedThroughItsPeer () throws Exception
	{
		Context context = RuntimeEnvironment.getApplication ();
		Intent launch = context.getPackageManager ().getLaunchIntentForPackage (context.getPackageName ());
		Class<? extends Activity> type = Class.forName (launch.getComponent ().getClassName ()).asSubclass (Activity.class);
		Activity activity = Robolectric.buildActivity (type, launch).setup ().get ();

		assertEquals (MainActivity.class, activity.getClass ());
		assertEquals (Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance ().getLifecycleStageOf (activity));
		TypeManager.Peer peer = TypeManager.peerOf (activity);
		assertEquals (0, peer.args.length);
		// Takes the text after the first comma as the assembly name. For a name like
		// "X.MainActivity, X" that gives "X", which must name the class prefix and appear as
		// "X.dll" in the packaged assemblies, the same check Activate makes.
		String assembly = peer.typeName.substring (peer.typeName.indexOf (',') + 1).trim ();
		assertTrue (peer.typeName.startsWith (assembly + ".MainActivity,"));
		assertTrue (Arrays.asList (MonoPackageManager_Resources.Assemblies).contains (assembly + ".dll"));
		assertEquals (Arrays.asList ("n_onCreate (null)", "n_onResume ()"), peerCalls ());
	}

	@Test
	public void layoutConstructorActivatesWithTheIdAndShowsTheLayout ()
	{
		MainActivity activity = ActivityController.of (new MainActivity (android.R.layout.simple_list_item_1)).setup ().get ();

		// Activate accepts the call only if the number of signature parts matches the argument
		// count, so a single recorded argument means the layout id passed through.
		assertArrayEquals (new Object[] { android.R.layout.simple_list_item_1 }, TypeManager.peerOf (activity).args);
		assertNotNull (activity.findViewById (android.R.id.text1));
	}

	@Test
	public void callbacksReachThePeerWithTheirArgumentsAndRunTheBase ()
	{
		MainActivity activity = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		Intent data = new Intent ("result");
		// Clears the log so that only the three callbacks below are counted.
		ShadowLog.clear ();
		// Resets the framework flag that the base Activity callbacks set, so the later assertion
		// proves that the base implementations ran.
		ReflectionHelpers.setField (activity, "mCalled", false);

		activity.onLowMemory ();
		activity.onWindowFocusChanged (true);
		activity.onActivityResult (7, Activity.RESULT_OK, data);

		assertTrue (ReflectionHelpers.<Boolean>getField (activity, "mCalled"));
		// Activity.RESULT_OK is -1, which is why that value appears in the expected message.
		assertEquals (Arrays.asList ("n_onLowMemory ()", "n_onWindowFocusChanged (true)", "n_onActivityResult (7, -1, " + data + ")"), peerCalls ());
	}

	@Test
	public void referencesStayReachableUntilCleared ()
	{
		IGCUserPeer peer = new MainActivity ();
		Object obj = new Object ();
		WeakReference<Object> ref = new WeakReference<> (obj);
		peer.monodroidAddReference (obj);
		obj = null;
		System.gc ();
		assertNotNull (ref.get ());

		peer.monodroidClearReferences ();
		// System.gc is only a request, so it retries up to ten times before asserting that the
		// reference was released.
		for (int i = 0; i < 10 && ref.get () != null; i++)
			System.gc ();
		assertNull (ref.get ());
	}

	@Test
	public void subclassIsNotActivatedAsMainActivity ()
	{
		// Anonymous subclasses get no recorded peer, so peerOf returns null for both constructors.
		assertNull (TypeManager.peerOf (new MainActivity () { }));
		assertNull (TypeManager.peerOf (new MainActivity (android.R.layout.simple_list_item_1) { }));
	}

	@Test
	public void clearingBeforeTheFirstAddDoesNothing ()
	{
		// Passes as long as no exception is thrown.
		new MainActivity ().monodroidClearReferences ();
	}
}
