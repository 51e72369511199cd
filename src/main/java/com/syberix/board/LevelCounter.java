/*
 * Tracks the score and level for a board, writes them to optional labels and sets the shared
 * tile-kind count from the level. setLevel takes a 1-based level and stores it zero-based. The
 * goal is cumulative: points reset only when level 1 is set, so level n needs n*1000 points in
 * total.
 */
package com.syberix.board;

import com.syberix.block.Constants;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LevelCounter {
    final Board board;
    int points;
    Label pointsLabel = null;
    Label levelLabel = null;
    private int level;
    private int maxLevel = 24;

    public LevelCounter(Board board) {
        this.board = board;
    }

    public long getPoints() {
        return this.points;
    }

    public long addPoints(long amount) {
        // The sum is narrowed to int before it is stored and returned.
        this.points = (int) (this.points + amount);
        if (this.pointsLabel != null) {
            this.pointsLabel.setText(String.format("%d", this.points));
        }
        return this.points;
    }

    /**
     * Accepts levels 1 to 24; any other value returns false and changes nothing.
     */
    public boolean setLevel(int newLevel) {
        if (newLevel <= 0 || newLevel > this.maxLevel) {
            return false;
        }

        this.level = newLevel - 1;

        // The number of tile kinds is chosen from the new level's index
        if (this.level < 0 || this.level >= 3) {
            // By 1-based level: 1–3 give 5 kinds, 4–7 give 6, 8–12 give 7, 13–18 give 8 and 19–24
            // give 9. For example, level 10 is index 9, which falls in 7..11, so 7 kinds.
            if (this.level >= 3 && this.level < 7) {
                Constants.tileKinds = 6;
            } else if (this.level >= 7 && this.level < 12) {
                Constants.tileKinds = 7;
            } else if (this.level >= 12 && this.level < 18) {
                Constants.tileKinds = 8;
            } else if (this.level >= 18 && this.level < 24) {
                Constants.tileKinds = 9;
            }
        } else {
            Constants.tileKinds = 5;
        }

        // Only starting at level 1 clears the score.
        if (this.level == 0) {
            if (this.pointsLabel != null) {
                this.pointsLabel.setText("0");
            }
            this.points = 0;
        }
        if (this.levelLabel != null) {
            this.levelLabel.setText(String.format("%d", this.level + 1));
        }
        return true;
    }

    public boolean isLevelComplete() {
        // Example: at level 3 the goal is 3 * 1000 = 3000 points.
        return this.points >= ((long) (this.level + 1)) * 1000;
    }

    public long getLevelGoal() {
        return ((long) (this.level + 1)) * 1000;
    }

    public int getLevel() {
        return this.level + 1;
    }
}
