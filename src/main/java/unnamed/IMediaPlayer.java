/*
 * A Binder IInterface that also extends AdsSettingManager and declares the calls for controlling a
 * media player. These cover starting, stopping and releasing playback, setting its source, volume,
 * mute and looping state, reading that state back, and attaching wrappers, names and several
 * listener and callback types.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbqn;
import com.google.android.gms.internal.ads.zzbtt;

import java.util.List;

public interface IMediaPlayer extends IInterface, AdsSettingManager {
   void play();

   void stop();

   void release();

   void initialize(IObjectWrapper wrapper, String value);

   void setSource(String source);

   void setVolume(float volume);

   void setMuted(boolean muted);

   void setLooping(boolean looping);

   boolean isMuted();

   float getVolume();

   String getSourceName();

   List getMediaList();

   void registerWrapper(String value, IObjectWrapper wrapper);

   void setTag(String tag);

   void setName(String name);

   void setCallback(zzbtt callback);

   void setListener(zzbqn listener);

   void setEventListener(EventListener listener);

   void setPlaybackListener(PlaybackListener listener);
}
