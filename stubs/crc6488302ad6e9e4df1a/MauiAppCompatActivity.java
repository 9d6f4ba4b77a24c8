// Stand-in for the MAUI framework's MauiAppCompatActivity, which cannot be had here: a plain
// android.app.Activity (AppCompat is not served) that shows the content layout it was given.
package crc6488302ad6e9e4df1a;

public class MauiAppCompatActivity
	extends android.app.Activity
{
	private final int contentLayoutId;

	public MauiAppCompatActivity ()
	{
		this (0);
	}

	public MauiAppCompatActivity (int contentLayoutId)
	{
		this.contentLayoutId = contentLayoutId;
	}

	protected void onCreate (android.os.Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		if (contentLayoutId != 0)
			setContentView (contentLayoutId);
	}
}
