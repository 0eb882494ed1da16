/*
 * Snapshot of a score and its ScoreLevel. At construction it copies the level's style class and
 * colour, and prefixes the score to the level's encouragement text.
 */
package com.lorlanor.dove.entity;

public class ScoreResult {
    private int score;
    private ScoreLevel level;
    private String styleClass;
    private String color;
    private String encouragement;

    public ScoreResult(int score, ScoreLevel level) {
        this.score = score;
        this.level = level;
        this.styleClass = level.getStyleClass();
        this.color = level.getColor();
        // For score 85 with GOOD, the text becomes "85分！" followed by GOOD's encouragement. The
        // score is never checked against the level's range, and a null level fails at the first
        // getter call.
        this.encouragement = score + "分！" + level.getEncouragement();
    }

    public String getColor() {
        return color;
    }

    public String getEncouragement() {
        return encouragement;
    }

    public ScoreLevel getLevel() {
        return level;
    }

    public int getScore() {
        return score;
    }

    public String getStyleClass() {
        return styleClass;
    }

    @Override
    public String toString() {
        return String.format("分数: %d, 等级: %s, 样式: %s, 鼓励语: %s",
                score, level.name(), styleClass, encouragement);
    }
}
