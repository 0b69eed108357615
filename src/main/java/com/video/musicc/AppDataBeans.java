/*
 * Public text fields with no logic, filled by DatabaseAdapter.getAppdata in column order.
 */
package com.video.musicc;

/**
 * One row of the AllApp table, under its column names.
 */
public class AppDataBeans {
    public String AppName, Short_description, IconPath, Download, Rating, Pack_name;
}
