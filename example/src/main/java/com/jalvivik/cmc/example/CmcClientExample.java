/*
 * Runs as a separate client application that reaches the CMC service through Feign interfaces. It
 * saves an enabled template constant under a fresh code, reads it back by that code and asks for a
 * level-1 mask under the same name, printing each answer. Component scanning also covers the
 * hystrix package, so the fallback beans there are registered.
 */
package com.jalvivik.cmc.example;

import com.jalvivik.cmc.api.ConstantApi;
import com.jalvivik.cmc.api.MaskApi;
import com.jalvivik.cmc.entity.Constant;
import com.jalvivik.cmc.enums.ConstantState;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 示例：其他服务通过 Feign 客户端调用 CMC；CMC 不可用时由 hystrix 包中的 fallback 应答。
 * CMC 的地址取自设置 cmc.url（默认 http://localhost:8080）。
 */
@SpringBootApplication(scanBasePackages = {"com.jalvivik.cmc.example", "com.jalvivik.cmc.hystrix"})
@EnableFeignClients(basePackages = "com.jalvivik.cmc.api")
public class CmcClientExample implements CommandLineRunner {

    @Autowired
    private ConstantApi constantApi;

    @Autowired
    private MaskApi maskApi;

    public static void main(String[] args) {
        // SpringApplication.exit closes the context and returns its exit code, which becomes the
        // process status once run has printed its lines.
        System.exit(SpringApplication.exit(start(args)));
    }

    static ConfigurableApplicationContext start(String... args) {
        // spring.config.name=example makes Spring read settings from files named example rather
        // than application.
        return new SpringApplicationBuilder(CmcClientExample.class).properties("spring.config.name=example").run(args);
    }

    @Override
    public void run(String... args) {
        // The timestamp makes the code new on each run, so the save is not refused as a duplicate
        // of an earlier run.
        String code = "EXAMPLE_" + System.currentTimeMillis();
        Constant constant = new Constant().setCode(code).setName(code).setValue("42")
                .setState(ConstantState.ENABLE.getCode()).setSystemId(1L);
        System.out.println("saveOrUpdateSystemConstant: " + constantApi.saveOrUpdateSystemConstant(constant));
        System.out.println("getByCode: " + constantApi.getByCode(code));
        System.out.println("getMask: " + maskApi.getMask(code, 1));
    }
}
