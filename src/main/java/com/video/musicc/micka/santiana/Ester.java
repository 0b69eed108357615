/*
 * Turns a list of audio file paths into rows that show a title, a size and a duration, with share
 * and delete buttons. The constructor keeps the caller's list itself, not a copy, so a delete made
 * here also changes that list. Sharing first runs the file through the media scanner and then
 * sends the content URI it reports through a chooser. Deleting opens a dialog that also loads an
 * ad. On confirmation it tries three ways to remove the file, drops the path only if the file is
 * gone, and refreshes the rows.
 */
package com.video.musicc.micka.santiana;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyLog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.video.musicc.Alleria.Fides;
import com.video.musicc.R;
import com.video.musicc.aliemery.CheriaKella;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Ester extends BaseAdapter {
	Context context;
	/**
	 * Static and reassigned by each constructor call, so all instances inflate with the inflater
	 * from the most recently created adapter.
	 */
	private static LayoutInflater inflater = null;

	/**
	 * The caller's list object. getCount, getItem and the delete handler all read or change this
	 * same list.
	 */
	ArrayList<String> audioList;

	public Ester(Activity mainActivity, ArrayList<String> audioList2) {
		this.audioList = audioList2;

		context = mainActivity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return audioList.size();
	}

	@Override
	public Object getItem(int position) {
		// The row's path, as shown.
		return audioList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift down when an earlier row is removed.
		return position;
	}

	public class Holder {
		TextView tv, txtTime, txtSize;
		ImageView img, btnShare, btnDel;
	}

	/**
	 * Each call inflates a new row and fills a new Holder. convertView is not used, so every row's
	 * views and listeners are built from scratch.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Holder holder = new Holder();
		View rowView;
		rowView = inflater.inflate(R.layout.list_favouritevideo, null);
		holder.tv = rowView.findViewById(R.id.textView1);
		holder.txtTime = rowView.findViewById(R.id.txtTime);
		holder.txtSize = rowView.findViewById(R.id.txtSize);
		holder.img = rowView.findViewById(R.id.imageView1);
		
		holder.btnDel = rowView.findViewById(R.id.btnDel);
		
		holder.btnShare = rowView.findViewById(R.id.btnShare);
		// Final so the share and delete listeners created below capture this row's path.
		final String Audio = audioList.get(position);
		
		// The text that substringBetween finds between the app folder prefix and ".mp3" becomes
		// the row title.
		String substringBetween = Fides.substringBetween(Audio, Fides.AppFolder
				+ "/", ".mp3");
		
		System.out.println("okko--" + substringBetween);
		
		
		File file = new File(Audio);

		long fileSizeInBytes = file.length();
		// Convert the bytes to Kilobytes (1 KB = 1024 Bytes)

		long fileSizeInKB = fileSizeInBytes / 1024;
		// Convert the KB to MegaBytes (1 MB = 1024 KBytes)

		long fileSizeInMB = fileSizeInKB / 1024;

		// Integer division throughout. 3,500,000 bytes gives 3417 KB, which is over 1024, so it
		// shows "3MB". 500,000 bytes gives 488 KB and shows "488KB". Exactly 1,048,576 bytes gives
		// 1024 KB, which is not over 1024, so it shows "1024KB".
		if (fileSizeInKB > 1024) {
			holder.txtSize.setText(String.valueOf(fileSizeInMB) + "MB");
		} else
			holder.txtSize.setText(String.valueOf(fileSizeInKB) + "KB");

		holder.btnShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareAudio("Converted audio", Audio);
			}
		});

		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(context, Uri.parse(Audio));
			String time = retriever
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			// If the duration key is missing, parseLong receives null and throws. The catch then
			// leaves txtTime with its layout text.
			long timeInMilliSec = Long.parseLong(time);
			holder.txtTime.setText(Fides.milliSecondsToTimer(timeInMilliSec));
			
		} catch (Exception ee) {
		
		} finally {
			// The retriever holds native resources until it is released.
			try {
				retriever.release();
			} catch (IOException e) {
			}
		}
		holder.tv.setText(substringBetween);

		holder.btnDel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// A new dialog, with its own ad request, is built on every press of the delete
					// button.
					final Dialog dialog1 = new Dialog(context);
					dialog1.setContentView(R.layout.popup_exit);

					Button noexit = dialog1.findViewById(R.id.noexit);
					Button yesexit = dialog1
							.findViewById(R.id.yesexit);
					final RelativeLayout rel_adiew = dialog1
							.findViewById(R.id.nativeAdsLayout_exit);
					final NativeAd nativeAd = new NativeAd(context,
							CheriaKella.BG_Native_KEY);
					// A Facebook native ad is rendered into the dialog's ad slot. On error, an
					// AdMob banner of 196 by 196 is requested instead. Once it loads, it replaces
					// whatever is in the slot.
					nativeAd.setAdListener(new NativeAdListener() {
						@Override
						public void onMediaDownloaded(Ad ad) {

						}

						@Override
						public void onError(Ad ad, AdError error) {
							Log.e(VolleyLog.TAG, "!!! FB Native Ads onError "
									+ error.getErrorMessage());

							final AdView adView = new AdView(context);
							adView.setAdSize(new AdSize(196, 196));
							adView.setAdUnitId(CheriaKella.AM_BANNER_ON_HOME_NATIVE);
							AdRequest adRequest = new AdRequest.Builder()
									.addTestDevice(CheriaKella.TestDeviceID).build();
							adView.loadAd(adRequest);
							adView.setAdListener(new AdListener() {
								@Override
								public void onAdLoaded() {
									super.onAdLoaded();
									try {
										Log.e(VolleyLog.TAG,
												"!!! AM Banner Ads onAdLoaded");
										rel_adiew.removeAllViews();
										rel_adiew.addView(adView);

										new Handler().postDelayed(
												new Runnable() {
													public void run() {

													}
												}, 1000);

									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onAdFailedToLoad(int i) {
									super.onAdFailedToLoad(i);
									Log.e(VolleyLog.TAG,
											"!!! AM Banner Ads onAdFailedToLoad "
													+ i);
								}

								@Override
								public void onAdOpened() {
									super.onAdOpened();
								}

								@Override
								public void onAdLeftApplication() {
									super.onAdLeftApplication();
								}

								@Override
								public void onAdClosed() {
									super.onAdClosed();
								}
							});
						}

						@Override
						public void onAdLoaded(Ad ad) {
							// Render the Native Ad Template
							View adView = NativeAdView.render(context,
									nativeAd, NativeAdView.Type.HEIGHT_300);
							rel_adiew.addView(adView);
							Log.e(VolleyLog.TAG, "!!! FB Native Ads onAdLoaded");
						}

						@Override
						public void onAdClicked(Ad ad) {

						}

						@Override
						public void onLoggingImpression(Ad ad) {

						}
					});
					nativeAd.loadAd();

					noexit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog1.dismiss();
						}
					});

					yesexit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							File newFile = new File(Audio);
							// Tries three deletes in order: the path as given, then its canonical
							// form, then context.deleteFile with only the file name, which targets
							// the app's private files folder.
							boolean deleted = newFile.delete();
							if (!deleted) {
								try {
									deleted = newFile.getCanonicalFile().delete();
								} catch (IOException e) {
									e.printStackTrace();
								}

								if (!deleted) {
									context.deleteFile(newFile.getName());
								}
							}
							// The row is dropped only when the file is really gone, so a failed
							// delete leaves it listed. remove(Object) removes the first equal path
							// string.
							if (!newFile.exists()) {
								audioList.remove(Audio);
							}
							// Refreshes the rows whether or not the delete worked, then closes the
							// dialog.
							Ester.this.notifyDataSetChanged();
							dialog1.dismiss();

						}
					});
					dialog1.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		return rowView;

	}
/**
 * The scan runs first, so the share intent carries the content URI the scanner reports rather than
 * a raw path. The chooser is started from the scan callback.
 */
public void shareAudio(String type, String path) {
		MediaScannerConnection.scanFile(context, new String[] { path }, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {

						Intent sharingIntent = new Intent(Intent.ACTION_SEND);

					
						sharingIntent.setType("audio/*");
						// The URI from the callback, not the path string, is what the receiving
						// app gets.
						sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
						sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

					
						context.startActivity(Intent.createChooser(
								sharingIntent, "Share"));
					
				
					}
				});

	}
}
