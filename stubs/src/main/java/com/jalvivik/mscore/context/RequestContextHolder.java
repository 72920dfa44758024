// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
// The signed-in caller's organisation account and system, per request thread;
// RequestContextHeaderFilter fills them from request headers in place of sign-in.
package com.jalvivik.mscore.context;

public class RequestContextHolder {

    private static final ThreadLocal<Long> ORG_ACCOUNT_ID = new ThreadLocal<>();

    private static final ThreadLocal<Long> SYSTEM_ID = new ThreadLocal<>();

    /**
     * 绑定组织账号，直到请求结束
     */
    public static void bind(Long orgAccountId) {
        ORG_ACCOUNT_ID.set(orgAccountId);
    }

    public static Long getOrgAccountId() {
        return ORG_ACCOUNT_ID.get();
    }

    public static Long getSystemId() {
        return SYSTEM_ID.get();
    }

    static void set(Long orgAccountId, Long systemId) {
        ORG_ACCOUNT_ID.set(orgAccountId);
        SYSTEM_ID.set(systemId);
    }

    static void clear() {
        ORG_ACCOUNT_ID.remove();
        SYSTEM_ID.remove();
    }
}
