/*
 * Process-wide static lists of AppDataBeans, so every screen that touches them sees the same
 * instances.
 */
package com.video.musicc.Lysenerree.GloriaCoeil;

import com.video.musicc.AppDataBeans;

import java.util.ArrayList;

/**
 * App lists shared across screens; the splash replaces them with empty ones on each start.
 */
public class jean {
    /**
     * Anitha appends the stored rows here.
     */
    public static ArrayList<AppDataBeans> allAppsArrayList = new ArrayList<>();
    public static ArrayList<AppDataBeans> withBannersArrayList = new ArrayList<>();
    public static ArrayList<AppDataBeans> withoutBannersArrayList = new ArrayList<>();
    public static ArrayList<AppDataBeans> commonAllAppsArrayList = new ArrayList<>();
}
