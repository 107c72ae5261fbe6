/*
 * Keeps one ProgressDialog at a time: showprogress builds and shows a new one and replaces the
 * stored reference.
 */
package com.telnotro.tmf.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class Dialog {
    public ProgressDialog progressDialog;
    public void showprogress(Context activity, String Title, String Message, boolean isCancelable){
        progressDialog=new ProgressDialog(activity);
        progressDialog.setMessage(Message);
        progressDialog.setTitle(Title);
        progressDialog.setCancelable(isCancelable);
        progressDialog.show();
    }

    /**
     * Dismisses only the most recently shown dialog, and it needs showprogress to have run first,
     * since the field is null until then.
     */
    public void hideprogress(){
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
