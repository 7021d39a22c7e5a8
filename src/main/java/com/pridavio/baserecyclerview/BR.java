/*
 * Fixed binding-variable ids: _all is 0 and isLoadComplete is 1.
 */
package com.pridavio.baserecyclerview;

//暂时对编译生成的，databinding中的自动生成BR类的替代
public class BR {
    public static final int _all = 0;
    public static final int isLoadComplete= 1;
}
