/*
 * Plays a short alert as a sound from a raw resource, a vibration, or both, each gated by its own
 * flag. The constructor calls ensureInitialized, which builds the MediaPlayer through createPlayer
 * and fetches the vibrator service only where they are still missing. playAlert then uses
 * whichever of them exist. On a playback error, onError releases the player through close and
 * rebuilds it. The methods that touch shared state are synchronized so these steps cannot
 * interleave.
 */
package alert;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import com.kwad.sdk.utils.A_2;

import flc.ast.R;

import java.io.Closeable;

import logging.TagUtil;

public final class AlertPlayer implements MediaPlayer.OnErrorListener, Closeable {
    public final Context context;
    public MediaPlayer mediaPlayer;
    /**
     * Both flags start false, so nothing plays until a caller sets them; playAlert reads them on
     * every call.
     */
    public boolean soundEnabled;
    public boolean vibrateEnabled;
    public Vibrator vibrator;

    public AlertPlayer(Context context) {
        this.context = context;
        this.mediaPlayer = null;
        ensureInitialized();
    }

    /**
     * Returns a prepared, non-looping player for the alert resource, or null if any step throws;
     * in that case the half-built player is released before returning.
     */
    public final MediaPlayer createPlayer(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(R.raw.alert);
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // MediaPlayer lets the caller close the descriptor as soon as setDataSource returns.
            descriptor.close();
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            // prepare is synchronous, so playAlert can call start directly without waiting for a
            // prepared callback.
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (Exception e) {
            Log.w(TagUtil.getTag(), Log.getStackTraceString(e));
            mediaPlayer.release();
            return null;
        }
    }

    public final synchronized void ensureInitialized() {
        // A null player means first use, a failed createPlayer or an earlier close; each call
        // retries creation.
        if (this.mediaPlayer == null) {
            this.mediaPlayer = createPlayer(this.context);
        }
        if (this.vibrator == null) {
            this.vibrator = (Vibrator) this.context.getSystemService("vibrator");
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final synchronized void close() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                // Nulling the field lets the next ensureInitialized build a fresh player.
                this.mediaPlayer = null;
            }
        } catch (Exception e) {
            Log.e(TagUtil.getTag(), Log.getStackTraceString(e));
        }
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final synchronized boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Rebuild the player after a playback error
        close();
        ensureInitialized();
        // Returning true marks the error as handled, so MediaPlayer does not also call a
        // completion listener.
        return true;
    }

    public final synchronized void playAlert() {
        if (this.soundEnabled) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            // When creation failed the player is null, and only vibration can happen.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
        if (this.vibrateEnabled && this.vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.vibrator.vibrate(A_2.l());
            } else {
                this.vibrator.vibrate(200L);
            }
        }
    }
}
