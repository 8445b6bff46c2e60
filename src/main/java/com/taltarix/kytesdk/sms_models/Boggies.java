/*
 * Holds a train number, a type, a turning point and an array of strings, all set together by the
 * constructor and changed one by one through setters.
 */
package com.taltarix.kytesdk.sms_models;

public class Boggies {

    public String trainNumber;
    public String type;
    public String turningPoint;
    public String[] boggiList;

    /**
     * The array is stored as given, not copied, and the getter returns that same array. Changes
     * made through either reference show up in the other.
     */
    public Boggies(String trainNumber, String type, String turningPoint, String[] boggiList) {
        this.trainNumber = trainNumber;
        this.type = type;
        this.turningPoint = turningPoint;
        this.boggiList = boggiList;
    }

    public String[] getBoggiList() {
        return boggiList;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public String getTurningPoint() {
        return turningPoint;
    }

    public String getType() {
        return type;
    }

    public void setBoggiList(String[] boggiList) {
        this.boggiList = boggiList;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public void setTurningPoint(String turningPoint) {
        this.turningPoint = turningPoint;
    }

    public void setType(String type) {
        this.type = type;
    }
}
