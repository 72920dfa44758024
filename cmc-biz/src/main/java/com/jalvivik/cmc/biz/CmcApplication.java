/*
 * Starts the CMC service as a Spring Boot application and registers the MyBatis mapper interfaces
 * found under the biz mapper package.
 */
package com.jalvivik.cmc.biz;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * CMC服务启动类
 */
@SpringBootApplication
@MapperScan("com.jalvivik.cmc.biz.mapper")
public class CmcApplication {

    public static void main(String[] args) {
        SpringApplication.run(CmcApplication.class, args);
    }
}
