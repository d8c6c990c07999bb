/*
 * Builds one list row per app for the more-apps screen and makes each row open that app's store
 * URL. The String array passed as objects goes to ArrayAdapter and sets the row count, and getView
 * reads the same position from the other four arrays, so each of them must be at least as long.
 */
package bible.b3net.qz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MySimpleAdapter extends ArrayAdapter<String> {

	private final Context context;
	private final String[] values;
	private final int[] imageId;
	private final String[] appsDownloads;
	private final String[] appsUrl;
	private final String[] appsDesciption;

	public MySimpleAdapter(Context context, String[] objects,
			int[] prgmImages, String[] appDown, String[] appurl, String[] appDesc) {
		super(context, R.layout.moreapps_rowlayout, objects);
		this.context = context;
		this.values = objects;
		this.imageId = prgmImages;
		this.appsDownloads = appDown;
		this.appsUrl = appurl;
		this.appsDesciption = appDesc;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A fresh row is inflated on each call, and passing false lets the ListView attach the row
		// itself.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.moreapps_rowlayout, parent,
				false);
		Holder hldr = new Holder();
		hldr.tvAppName = (TextView) rowView.findViewById(R.id.tv_appname);
		hldr.imgIcon = (ImageView) rowView.findViewById(R.id.img_icon);
		hldr.tvAppDownload = (TextView) rowView.findViewById(R.id.tv_downloads);
		hldr.tvAppDescription = (TextView) rowView.findViewById(R.id.tv_appdesc);
		hldr.tvAppName.setText(values[position]);
		hldr.imgIcon.setImageResource(imageId[position]);
		hldr.tvAppDescription.setText(appsDesciption[position]);
		hldr.tvAppDownload.setText(appsDownloads[position] + " Downloads");
		// position is final so this listener can read it later, when the row is tapped. context
		// must be able to start an activity, such as the Activity that MoreAppsStatic passes in.
		rowView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Open the app's store page
				Intent i = new Intent(Intent.ACTION_VIEW);
				System.out.println("package name:" + appsUrl[position]);
				i.setData(Uri.parse(appsUrl[position]));
				context.startActivity(i);
			}
		});

		return rowView;
	}

	/**
	 * Groups the four views found in one row.
	 */
	public class Holder {
		TextView tvAppName;
		ImageView imgIcon;
		TextView tvAppDownload;
		TextView tvAppDescription;
	}

}
