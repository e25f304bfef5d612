/*
 * Holds relative API paths that are appended to the server root returned by getBaseUrl. The root
 * is read from a system property on every call, so changing the property at runtime affects
 * requests built afterwards. Some constants are initialised from others, so editing the original
 * path also changes each alias.
 */
package com.eltelin.erp.util;

/**
 * 接口地址。服务器地址是一个设置：系统属性 eltelin.baseUrl，默认本机 8080 端口。
 * 方法名为 "版本/控制器/方法" 三段。
 */
public class URLs {
    public static final String LOGIN = "v3/login/index";
    public static final String REFRESH_TOKEN = "v3/login/refreshtoken";
    public static final String LOGOUT = "v3/login/logout";
    /** 新建或编辑客户相册（rgid 为空即新建） */
    public static final String SAVE_ALBUM = "v3/resource/savegroup";
    /** 修改登录密码 */
    public static final String CHANGE_PASSWORD = "v3/marker/editpwd";
    public static final String CHECK_VERSION = "v3/version/check";
    /**
     * VERSION, LOAN_DRAFT_BASE_INFO, PROJECT_BASE_INFO and PROJECT_BASE_INFO_EDIT copy other
     * constants, so either name reaches the same path.
     */
    public static final String VERSION = CHECK_VERSION;
    public static final String UPGRADE_LOG = "v3/version/uplog";
    public static final String HOME_TOP_ITEMS = "v3/loaninfov2/gtop";
    public static final String MY_PROJECT_LIST = "v3/loaninfov2/mylist";
    public static final String DELETE_DRAFT = "v3/loandraftv2/del";
    public static final String PROJECT_LIST = "v3/loaninfov2/list";
    public static final String EDIT_BORROW_COMPANY = "v3/loaninfov2/eborrow";
    public static final String LOAN_INFO_SUBMIT = "v3/loaninfov2/submit";
    public static final String LOAN_REMARK_GET = "v3/loaninfov2/gremark";
    public static final String LOAN_REMARK_EDIT = "v3/loaninfov2/eremark";
    /** 草稿的基础资料（企业、个人） */
    public static final String DRAFT_BASE_INFO = "v3/loandraftv2/gbase";
    public static final String LOAN_DRAFT_BASE_INFO = DRAFT_BASE_INFO;
    /** 风控中项目的基础资料（企业、个人） */
    public static final String LOAN_BASE_INFO = "v3/loaninfov2/gbase";
    public static final String PROJECT_BASE_INFO = LOAN_BASE_INFO;
    public static final String LOAN_EDIT_BASE_INFO = "v3/loaninfov2/ebase";
    public static final String PROJECT_BASE_INFO_EDIT = LOAN_EDIT_BASE_INFO;
    /**
     * Draft paths go to the loandraftv2 controller, which offers only del, gbase and ginfo here;
     * every other project path uses loaninfov2.
     */
    public static final String LOAN_DRAFT_INFO = "v3/loandraftv2/ginfo";
    public static final String LOAN_INFO = "v3/loaninfov2/ginfo";
    public static final String LOAN_SAVE_INFO = "v3/loaninfov2/einfo";
    public static final String LOAN_GET_FILE = "v3/loaninfov2/gfile";
    public static final String LOAN_ADD_FILE = "v3/loaninfov2/afile";
    public static final String LOAN_DELETE_FILE = "v3/loaninfov2/dfile";

    public static String getBaseUrl() {
        // The paths above have no leading slash and rely on the root ending in one, as the default
        // does.
        return System.getProperty("eltelin.baseUrl", "http://localhost:8080/");
    }

    public static String getImageBaseUrl() {
        // Image paths resolve against the same root as the API.
        return getBaseUrl();
    }
}
