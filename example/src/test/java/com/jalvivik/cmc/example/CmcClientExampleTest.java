/*
 * Starts the real CMC service on a free port, runs the example client against it and checks the
 * printed answers. It then stops the service and runs the client again to check that the fallback
 * answers are printed instead.
 */
package com.jalvivik.cmc.example;

import static org.assertj.core.api.Assertions.assertThat;

import com.jalvivik.cmc.biz.CmcApplication;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;

@ExtendWith(OutputCaptureExtension.class)
class CmcClientExampleTest {

    @Test
    void callsTheServiceThenTheFallbacksWhenItIsDown(CapturedOutput output) {
        // Port 0 makes the server pick a free port, which is read back from local.server.port
        // below.
        ConfigurableApplicationContext service = SpringApplication.run(CmcApplication.class, "--server.port=0",
                "--spring.datasource.url=jdbc:mariadb://localhost:3306/cmc_test?createDatabaseIfNotExist=true");
        // The service's database settings lie on this test's class path too; the client has no database.
        String[] args = {"--cmc.url=http://localhost:" + service.getEnvironment().getProperty("local.server.port"),
                "--spring.autoconfigure.exclude=org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration,"
                        + "com.baomidou.mybatisplus.autoconfigure.MybatisPlusAutoConfiguration"};
        CmcClientExample.start(args).close();
        // state=20 shows the constant was saved enabled, and 0001 is the first mask for the new
        // name.
        assertThat(output.getOut()).contains("saveOrUpdateSystemConstant: true", "value=42, state=20", "getMask: 0001");

        service.close();
        // Output is captured for the whole test, so only the text printed after this point is
        // checked for the second run.
        int seen = output.getOut().length();
        CmcClientExample.start(args).close();
        // With the service stopped, the save prints false, getByCode prints null and getMask
        // prints an empty value.
        assertThat(output.getOut().substring(seen))
                .contains("saveOrUpdateSystemConstant: false", "getByCode: null", "getMask: \n");
    }
}
