package com.lerong.xiangce;

/**
 * What the data binding compiler generates: the binding variable ids (the layouts declare none).
 */
public class BR {
    /**
     * Id 0 is the shared id meaning "every property". The layouts declare no variables, so no
     * other id exists.
     */
    public static final int _all = 0;
}
