/*
 * Keeps two static, name-keyed audio tables: Music objects registered with addSound and driven by
 * playLoopingSound, pauseSound, resumeSound and the volume calls; and Sound objects registered
 * with addMusic, wrapped in MusicEntry and played through playMusic. Each table has its own enable
 * flag. playMusic limits replays against a clock that only advances through advanceTime, so
 * callers must keep feeding it time deltas or every call after registration is skipped.
 */
package com.syberix.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

public class SoundManager {
    private static HashMap<String, Music> sounds;
    private static HashMap<String, MusicEntry> music;
    private static boolean soundsEnabled;
    private static boolean musicEnabled;
    /**
     * The last value given to setVolume; it is kept while muted so enableSounds can restore it.
     */
    private static float volume;
    private static float musicVolume;
    /**
     * Seconds accumulated by advanceTime and compared against each entry's lastPlayTime.
     */
    private static float elapsedTime;
    /**
     * Minimum gap in seconds between two plays of the same entry.
     */
    private static float minInterval;

    static {
        SoundManager.sounds = new HashMap<>(10);
        SoundManager.music = new HashMap<>(20);
        SoundManager.soundsEnabled = true;
        SoundManager.musicEnabled = true;
        SoundManager.volume = 1.0f;
        SoundManager.musicVolume = 1.0f;
        SoundManager.elapsedTime = 0.0f;
        SoundManager.minInterval = 0.1f;
    }

    /**
     * Stops every entry and makes playMusic return false until enableMusic is called; enableMusic
     * does not restart anything.
     */
    public static void pauseMusic() {
        SoundManager.musicEnabled = false;
        for (final MusicEntry entry : SoundManager.music.values()) {
            if (entry != null) {
                entry.music.stop();
            }
        }
    }

    public static void advanceTime(float delta) {
        SoundManager.elapsedTime += delta;
    }

    public static void pauseSound(String name) {
        final Music sound = SoundManager.sounds.get(name);
        if (sound != null) {
            sound.pause();
        }
    }

    public static boolean addSound(Music sound, String name) {
        return SoundManager.sounds.put(name, sound) != null;
    }

    public static boolean addMusic(Sound music, String name) {
        final MusicEntry entry = new MusicEntry();
        entry.music = music;
        // Stamping the entry with the current clock means a playMusic call within minInterval of
        // registration is also skipped.
        entry.lastPlayTime = SoundManager.elapsedTime;
        return SoundManager.music.put(name, entry) != null;
    }

    public static boolean playMusic(String name, boolean loop) {
        if (SoundManager.musicEnabled) {
            final MusicEntry entry = SoundManager.music.get(name);
            if (entry != null) {
                // Skip replays that come too soon after the previous one
                if (Math.abs(SoundManager.elapsedTime - entry.lastPlayTime) <= SoundManager.minInterval) {
                    // Example: last play at 3.00 s and clock at 3.08 s give a difference of 0.08,
                    // which is not above 0.1, so false is returned and lastPlayTime stays 3.00.
                    return false;
                }
                entry.music.play(SoundManager.musicVolume);
                if (loop) {
                    entry.music.loop();
                }
                entry.lastPlayTime = SoundManager.elapsedTime;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets every Music to volume 0 without touching the stored volume; while muted, setVolume only
     * records its value.
     */
    public static void muteSounds() {
        SoundManager.soundsEnabled = false;
        for (final Music sound : SoundManager.sounds.values()) {
            if (sound != null) {
                sound.setVolume(0.0f);
            }
        }
    }

    public static void setVolume(float newVolume) {
        SoundManager.volume = newVolume;
        if (SoundManager.soundsEnabled) {
            for (final Music sound : SoundManager.sounds.values()) {
                if (sound != null) {
                    sound.setVolume(newVolume);
                }
            }
        }
    }

    public static void resumeSound(String name) {
        final Music sound = SoundManager.sounds.get(name);
        if (sound != null) {
            sound.play();
        }
    }

    /**
     * Stopping first makes play() start from the beginning even when the Music was already
     * playing. Returns false when sounds are disabled or the name is unknown.
     */
    public static boolean playLoopingSound(String name, boolean loop) {
        if (SoundManager.soundsEnabled) {
            final Music sound = SoundManager.sounds.get(name);
            if (sound != null) {
                sound.stop();
                sound.play();
                sound.setLooping(loop);
                return true;
            }
        }
        return false;
    }

    public static void enableMusic() {
        SoundManager.musicEnabled = true;
    }

    /**
     * Reapplies the stored volume to every Music, which undoes muteSounds.
     */
    public static void enableSounds() {
        SoundManager.soundsEnabled = true;
        setVolume(SoundManager.volume);
    }

    /**
     * Only the tables and the two flags are reset; volume, musicVolume and the clock keep their
     * values.
     */
    public static void clear() {
        if (SoundManager.sounds != null) {
            SoundManager.sounds.clear();
        }
        if (SoundManager.music != null) {
            SoundManager.music.clear();
        }
        SoundManager.soundsEnabled = true;
        SoundManager.musicEnabled = true;
    }
}
