/*
 * String constants that name broadcast keys, as the class comment states. A sender and a receiver
 * must use the same value, so renaming a value means changing every place that refers to the
 * constant, on both sides.
 */
package com.privono.base;

/**
 * 本类供广播key值使用
 */
public class String4Broad {
    public static final String MAIN_BKGL = "main_bkgl";//报考管理页面在主页登陆成功后跳String
    public static final String PAY_SUCCESS_TO_LOAD_MORE = "paySuccess2LoadMore";//付款成功去刷新课程查看更多
    public static final String ZJLX_MOVE_TO_NEXT = "zjlx_move_to_next";//自由练习移动到下一题String
    public static final String MNKS_MOVE_TO_NEXT = "mnks_move_to_next";//模拟考试移动到下一题String
    public static final String MNKS_JIAOJUAN = "mnks_jiaojuan";//模拟考试交卷在考试完成后底部变为错题再练
    public static final String ZTZC_MOVE_TO_NEXT = "ztzc_move_to_next";//专题专测移动到下一题String
    public static final String ZTZC_JIAOJUAN = "ztzc_jiaojuan";//专题专测交卷在考试完成后底部变为错题再练
    public static final String LOGIN_SUCCESS = "loginSuccess";//个人信息中登陆成功后需要跳转页面的String
    public static final String REFRESH_AUTH = "refresh_auth";//刷新系统授权
    public static final String APP_VERSION="checkappversion";//检查系统版本更新
}
