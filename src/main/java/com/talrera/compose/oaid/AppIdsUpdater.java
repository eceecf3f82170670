package com.talrera.compose.oaid;

/**
 * Result of reading the device ids (OAID).
 */
public abstract class AppIdsUpdater {
    public abstract void onIdsValid(String ids);

    public abstract void onIdsInValid();

    /**
     * The user refused the id permission.
     */
    public abstract void onIdsRefuse();

    /**
     * Huawei device that needs its own id setting.
     */
    public abstract void onIdsHw();

    public abstract void onIdGetConfirm();

    /**
     * The OAID certificate has expired and must be downloaded again.
     */
    public abstract void onIdCertExpired();
}
