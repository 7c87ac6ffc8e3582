/*
 * A dialog whose whole content is the fwf_cust_dialog layout, set at construction.
 */
package com.bralador.talktactoe.lite;

import android.app.Dialog;
import android.content.Context;

public class CustomizeDialog extends Dialog {

	public CustomizeDialog(Context context) {
		super(context);
		
		setContentView(R.layout.fwf_cust_dialog);
	}

}
