/*
 * Downloads an image from the URL passed as the first execute argument and decodes it to a Bitmap
 * on the AsyncTask background thread.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class BitmapDownloader extends AsyncTask<String,Void,Bitmap> {

    @Override
    public Bitmap doInBackground(String... strings) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(strings[0]);
            URLConnection connection = url.openConnection();
            InputStream inputStream = connection.getInputStream();
            // The result stays null on an IOException or when the stream can't be decoded.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
