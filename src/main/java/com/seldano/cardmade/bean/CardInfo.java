/*
 * Carries one card's values between screens as a Parcelable. writeToParcel writes postion as an
 * int, then the nine strings, and the Parcel constructor reads them back in the same order.
 * Getters and setters just read and write the fields.
 */
package com.seldano.cardmade.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description：名片信息, handed from the form to the finished card.
 */

public class CardInfo implements Parcelable {
    private int postion;
    private String name;
    private String job;
    private String address;
    private String email;
    private String phone;
    private String webSite;
    private String solagon;
    private String companyName;
    private String imagePath;

    public CardInfo() {
    }

    /**
     * Reads must match writeToParcel field for field. A new field must be added at the same spot
     * in both, or every later value lands in the wrong field.
     */
    protected CardInfo(Parcel in) {
        postion = in.readInt();
        // readString returns null where null was written, so unset fields come back as null.
        name = in.readString();
        job = in.readString();
        address = in.readString();
        email = in.readString();
        phone = in.readString();
        webSite = in.readString();
        solagon = in.readString();
        companyName = in.readString();
        imagePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: postion 2, name "A" and everything else null is written as the int 2, then "A",
        // then eight nulls, and read back the same way.
        dest.writeInt(postion);
        dest.writeString(name);
        dest.writeString(job);
        dest.writeString(address);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(webSite);
        dest.writeString(solagon);
        dest.writeString(companyName);
        dest.writeString(imagePath);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild a CardInfo from a Parcel.
     */
    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel in) {
            return new CardInfo(in);
        }

        @Override
        public CardInfo[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new CardInfo[size];
        }
    };

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getSolagon() {
        return solagon;
    }

    public void setSolagon(String solagon) {
        this.solagon = solagon;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
