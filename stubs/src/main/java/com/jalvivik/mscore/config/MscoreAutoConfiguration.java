// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
// Registers the request context filter and the MyBatis-Plus tenant line on org_account_id, then paging.
package com.jalvivik.mscore.config;

import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.handler.TenantLineHandler;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.TenantLineInnerInterceptor;
import com.jalvivik.mscore.context.RequestContextHeaderFilter;
import com.jalvivik.mscore.context.RequestContextHolder;

import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.LongValue;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration(proxyBeanMethods = false)
public class MscoreAutoConfiguration {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new TenantLineInnerInterceptor(new TenantLineHandler() {
            @Override
            public Expression getTenantId() {
                return new LongValue(RequestContextHolder.getOrgAccountId());
            }

            @Override
            public String getTenantIdColumn() {
                return "org_account_id";
            }

            @Override
            public boolean ignoreTable(String tableName) {
                return RequestContextHolder.getOrgAccountId() == null;
            }
        }));
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor());
        return interceptor;
    }

    @Configuration(proxyBeanMethods = false)
    @ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
    static class RequestContextConfiguration {

        @Bean
        public FilterRegistrationBean<RequestContextHeaderFilter> requestContextHeaderFilter() {
            return new FilterRegistrationBean<>(new RequestContextHeaderFilter());
        }
    }
}
