package com.syberix.assets;

import com.badlogic.gdx.b.b;

/**
 * Music clip with its last play time, used to limit replays.
 */
public class MusicEntry {
    b music;
    float lastPlayTime;
}
