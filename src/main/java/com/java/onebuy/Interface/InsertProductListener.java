package com.java.onebuy.Interface;

/**
 * Callback for one product id at a time; several products mean several calls.
 */
public interface InsertProductListener {

    /**
     * 插入一条产品ID数据
     *
     * @param pid 记录商品ID
     */
    void OnProductAdd(int pid);
}
