// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
// Sign-in is not rebuilt: the headers X-Org-Account-Id and X-System-Id name the caller's context.
package com.jalvivik.mscore.context;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StringUtils;
import org.springframework.web.filter.OncePerRequestFilter;

public class RequestContextHeaderFilter extends OncePerRequestFilter {

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        RequestContextHolder.set(header(request, "X-Org-Account-Id"), header(request, "X-System-Id"));
        try {
            chain.doFilter(request, response);
        } finally {
            RequestContextHolder.clear();
        }
    }

    private static Long header(HttpServletRequest request, String name) {
        String value = request.getHeader(name);
        return StringUtils.hasText(value) ? Long.valueOf(value.trim()) : null;
    }
}
