/*
 * Boots the Spring application from this class, with a Jasypt encryptable environment, so
 * encrypted property values can be resolved before any bean reads them.
 */
package pritania.ccmp;

import com.ulisesbocchio.jasyptspringboot.environment.StandardEncryptableEnvironment;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;

@SpringBootApplication
public class Application {
    public static void main(String[] args) {
        new SpringApplicationBuilder().environment(new StandardEncryptableEnvironment()).sources(Application.class).run(args);
    }
}
