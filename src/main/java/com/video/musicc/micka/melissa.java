package com.video.musicc.micka;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.video.musicc.Alleria.Fides;
import com.video.musicc.AriaGenaelle.gloria;
import com.video.musicc.R;
import com.video.musicc.micka.santiana.Ester;

import java.io.File;

/**
 * Lists the audio files from Fides.listAllAudio. A tap opens gloria with the file's path, and a
 * long press offers to delete the file.
 */
public class melissa extends Fragment {
	Ester faudioAdp;
	private static final int REQUEST_TAKE_GALLERY_VIDEO = 100;
	private static final int REQUEST_TAKE_GALLERY_AUDIO = 100;

	private ListView lstfavouriteVideo;
	/**
	 * This is static, so it is shared by every instance and outlives the fragment. This class only
	 * ever sets it to true.
	 */
	public static boolean clickCheck = false;

	public melissa() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {

		final View rootView = inflater.inflate(R.layout.mywork_fragment_audio,
				container, false);

		initContent(rootView);

		return rootView;
	}

	public void initContent(final View rootView) {
		lstfavouriteVideo = rootView
				.findViewById(R.id.lstfavouriteVideo);
	
		
		// The adapter keeps the list from this call, and the handlers below read a row's path from
		// it, so a folder that changed since then cannot shift a position onto another file.
		faudioAdp = new Ester(getActivity(),
				Fides.listAllAudio(Fides.AppFolder));
		lstfavouriteVideo.setAdapter(faudioAdp);

		lstfavouriteVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String path = (String) faudioAdp.getItem(position);

				clickCheck = true;
				Intent i = new Intent(getActivity(), gloria.class);
				i.putExtra("FilePath", path);
				startActivity(i);

			}
		});

		lstfavouriteVideo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {

				System.out.println("DDD-");
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage("Are you sure to delete ?.");
				// Back or an outside tap closes the dialog without deleting anything.
				builder.setCancelable(true);

				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								// The path comes from the adapter's list, so it is the file of the
								// row that was pressed.
								final String path = (String) faudioAdp.getItem(position);
								File audioFile = new File(path);

								if (audioFile.exists())
									audioFile.delete();

								// A new adapter over a fresh listing replaces the old one, which
								// drops the deleted file from view.
								lstfavouriteVideo = rootView
										.findViewById(R.id.lstfavouriteVideo);
								faudioAdp = new Ester(getActivity(),
										Fides.listAllAudio(Fides.AppFolder));
								lstfavouriteVideo.setAdapter(faudioAdp);

								
							}
						});

				builder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								dialog.cancel();

							}
						});

				AlertDialog alert11 = builder.create();
				alert11.show();

				// Returning true consumes the long press, so onItemClick does not also fire for
				// it.
				return true;
			}
		});

		
	

	}


}
