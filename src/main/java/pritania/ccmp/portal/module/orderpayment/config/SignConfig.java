/*
 * Supplies the certificate and keystore paths from the payment.cer.* and payment.keystore.path
 * properties; only the path strings are held, and no file is opened here.
 */
package pritania.ccmp.portal.module.orderpayment.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Data
public class SignConfig {

    @Value(value = "${payment.cer.path}")
    private String ccmpCerPath;

    @Value(value = "${payment.keystore.path}")
    private String ccmpKeyStore;

    @Value(value = "${payment.cer.unionpay}")
    private String unionPayCerPath;

}
