/*
 * Plain holder of four public string fields for one ticket record.
 */
package com.solrevia.guc.bean;

public class TicketRecord {

    public String title;
    public String time;
    public String count;
    public String mathod;
}
