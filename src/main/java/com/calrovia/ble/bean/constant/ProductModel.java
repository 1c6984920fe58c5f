package com.calrovia.ble.bean.constant;

/**
 * Pedometer models, told by model number and firmware (DataParser.getProductModel).
 */
public enum ProductModel {
    Unknown,
    Bonbon,
    BonbonC,
    Mambo,
    MamboCall,
    MamboHR,
    MamboWatch,
    Mambo2,
    Ziva,
    MamboDD,
    MamboMID,
    Mambo3;
}
