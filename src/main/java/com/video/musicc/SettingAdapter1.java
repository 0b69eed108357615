/*
 * Adapts a list of AppDataBeans to list_app rows. onCreateViewHolder inflates a row and Holder
 * finds its icon and name once. onBindViewHolder then fills them for a position and sets a click
 * that opens the store page for Pack_name. The list is kept by reference, so changes to it show
 * once the adapter is notified.
 */
package com.video.musicc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows each stored app with its icon and name; a tap opens that app's store page.
 */
public class SettingAdapter1 extends RecyclerView.Adapter<SettingAdapter1.Holder> {
    private Context context;
    private ArrayList<AppDataBeans> apps;

    public SettingAdapter1(Context context, ArrayList<AppDataBeans> apps) {
        this.context = context;
        this.apps = apps;
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.imgAppIcon);
            name = view.findViewById(R.id.txtAppName);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.list_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppDataBeans app = apps.get(position);
        holder.name.setText(app.AppName);
        // Glide loads the icon asynchronously and cancels any earlier load into the same view, so
        // a recycled row does not get another app's icon late.
        Glide.with(context).load(app.IconPath).into(holder.icon);
        // A new listener on every bind replaces the one left from the row's previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + app.Pack_name)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
