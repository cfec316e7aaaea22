package com.TordeVan.SimplyLibrary;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * A dialog with a message and two buttons. Either button closes the dialog and then calls its
 * handler. It is also a Runnable whose run shows it, so it can be posted with a delay.
 */
public abstract class SimplyDialog extends Dialog implements Runnable, View.OnClickListener {

	public SimplyDialog(Activity activity, String button1Text, String button2Text, String displayText) {
		super(activity, R.style.CustomDialogTheme);
		setContentView(R.layout.simply_dialog);
		// Only the buttons or back close it, so that its handler is always called.
		setCanceledOnTouchOutside(false);
		((TextView) findViewById(R.id.Text)).setText(displayText);
		Button button = (Button) findViewById(R.id.button1);
		button.setText(button1Text);
		button.setOnClickListener(this);
		button = (Button) findViewById(R.id.button2);
		button.setText(button2Text);
		button.setOnClickListener(this);
	}

	public abstract void onButton1Click();

	public abstract void onButton2Click();

	@Override
	public void run() {
		show();
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.id.button1)
			onButton1Click();
		else
			onButton2Click();
	}
}
