/*
 * Carries one integer button type and an empty onClick hook that subclasses can override, packed
 * as a Parcelable so it can be put into an Intent or Bundle.
 */
package com.ralvozo.ui.common;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class OnBtnCLickListener implements Parcelable {
  public int  btnType;
  public OnBtnCLickListener(){

  }
  public   void  onClick(Context  context){

  }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.btnType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads btnType back in the position writeToParcel wrote it; CREATOR rebuilds the base class,
     * so only btnType survives parcelling.
     */
    protected OnBtnCLickListener(Parcel in) {
        this.btnType = in.readInt();
    }

    public static final Creator<OnBtnCLickListener> CREATOR = new Creator<OnBtnCLickListener>() {
        @Override
        public OnBtnCLickListener createFromParcel(Parcel source) {
            return new OnBtnCLickListener(source);
        }

        @Override
        public OnBtnCLickListener[] newArray(int size) {
            return new OnBtnCLickListener[size];
        }
    };
}
