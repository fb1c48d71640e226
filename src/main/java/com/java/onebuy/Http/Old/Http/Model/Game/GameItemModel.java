package com.java.onebuy.Http.Old.Http.Model.Game;

/**
 * 游戏列表项（与 Http.Model.GameItemModel 同一个类型）
 */
public class GameItemModel extends com.java.onebuy.Http.Model.GameItemModel {
}
