/*
 * Declares a DialogFragment subclass that adds no members of its own.
 */
package com.example.generalstore.dialog;

import android.support.v4.app.DialogFragment;

public class DuiHuanDialog extends DialogFragment {
}
