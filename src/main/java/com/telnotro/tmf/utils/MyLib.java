/*
 * Small helpers: trimmed text from an EditText or a TextView, and a connectivity check that turns
 * any failure into false.
 */
package com.telnotro.tmf.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

public class MyLib {

    public MyLib(){

    }
    public String getVal(EditText ed) {
        return ed.getText().toString().trim();
    }

    public String getVal(TextView tv) {
        return tv.getText().toString().trim();
    }

    /**
     * Returns true only when an active network exists and is connected; a null manager gives
     * false, and a null active network makes isConnected throw inside the try, which the catch
     * also turns into false.
     */
    public Boolean isConnected(Context context) {
        Boolean result = false;
        try{

            ConnectivityManager cManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cManager==null){
                result = false;
            }else{
                NetworkInfo nInfo=cManager.getActiveNetworkInfo();
                result = nInfo.isConnected();
            }
        }catch(Exception e){
            result = false;
        }
        return result;
    }
}
