/*
 * Plain data holder for an opponent's game record: nickname, high score, win and loss counts, rate
 * and head image. Every field is kept as a string exactly as set, with one getter and setter per
 * field and no checks.
 */
package com.java.onebuy.Bean;

public class GameOpponentDetailBean {
    /**
     * The numeric-looking fields are strings too, so callers must parse them before doing
     * arithmetic.
     */
    private String nickName;
    private String highScore;
    private String winNum;
    private String loseNum;
    private String rate;
    private String head_img;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHighScore() {
        return highScore;
    }

    public void setHighScore(String highScore) {
        this.highScore = highScore;
    }

    public String getWinNum() {
        return winNum;
    }

    public void setWinNum(String winNum) {
        this.winNum = winNum;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public void setLoseNum(String loseNum) {
        this.loseNum = loseNum;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
