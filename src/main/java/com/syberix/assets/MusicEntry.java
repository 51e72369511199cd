/*
 * A Sound and the clock time it was last played.
 */
package com.syberix.assets;

import com.badlogic.gdx.audio.Sound;

public class MusicEntry {
    Sound music;
    float lastPlayTime;
}
