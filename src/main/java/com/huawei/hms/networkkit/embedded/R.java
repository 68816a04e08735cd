package com.huawei.hms.networkkit.embedded;

/**
 * Defined resource id
 *
 */
public final class R {
    private R() {
    }

    public static final class array {
        public static final int huawei_module_network_services = 2130903045;
        private array() {
        }
    }

    public static final class string {
        public static final int networkkit_httpdns_domain = 2132017514;
        public static final int spec_ip_0 = 2132017636;
        public static final int spec_ip_1 = 2132017637;
        public static final int spec_ip_2 = 2132017638;

        private string() {
        }
    }
}
