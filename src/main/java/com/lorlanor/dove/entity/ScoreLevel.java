/*
 * Maps an integer score to one of four bands, each carrying a style class name, a colour string
 * and an HTML-tagged encouragement text. getByScore walks the constants in declaration order and
 * returns the first band whose inclusive range holds the score.
 */
package com.lorlanor.dove.entity;

import app.util.AppGlobals;

import com.lorlanor.dove.R;

public enum ScoreLevel {
    /**
     * AppGlobals.getColorHex is called once per constant while the enum initialises, so each
     * colour string is fixed from then on.
     */
    EXCELLENT(90, 100, "score-excellent", AppGlobals.getColorHex(R.color.score_excellent), "炉火纯青！<strong>已达专业水准！</strong>"),
    GOOD(80, 89, "score-good", AppGlobals.getColorHex(R.color.score_good), "得心应手！<strong>表现很出色！</strong>"),
    AVERAGE(60, 79, "score-average", AppGlobals.getColorHex(R.color.score_average), "稳步前进！<strong>继续加油！</strong>"),
    POOR(0, 59, "score-poor", AppGlobals.getColorHex(R.color.score_poor), "别灰心，<strong>多练习会越来越好！</strong>");

    private final int minScore;
    private final int maxScore;
    private final String styleClass;
    private final String color;
    private final String encouragement;

    ScoreLevel(int minScore, int maxScore, String styleClass, String color, String encouragement) {
        this.minScore = minScore;
        this.maxScore = maxScore;
        this.styleClass = styleClass;
        this.color = color;
        this.encouragement = encouragement;
    }

    /**
     * The ranges are inclusive and together cover 0 to 100 without gaps. For example, 85 matches
     * GOOD (80..89). Any score below 0 or above 100, such as 101, finds no band and throws
     * IllegalArgumentException.
     */
    public static ScoreLevel getByScore(int score) {
        for (ScoreLevel level : values()) {
            if (score >= level.minScore && score <= level.maxScore) {
                return level;
            }
        }
        throw new IllegalArgumentException("无效的分数: " + score);
    }

    public String getColor() {
        return color;
    }

    public String getEncouragement() {
        return encouragement;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public int getMinScore() {
        return minScore;
    }

    public String getStyleClass() {
        return styleClass;
    }
}
