/*
 * Registers one default RestTemplate as a Spring bean, which the lookup handler injects for its
 * HTTP calls.
 */
package com.peldavan.ground.sort.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestTemplateAutoConfiguration {
	@Bean
	RestTemplate restTemplate() {
		return new RestTemplate();
	}
}
