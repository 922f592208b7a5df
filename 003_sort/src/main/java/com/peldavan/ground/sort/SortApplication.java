package com.peldavan.ground.sort;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ImportResource;

/**
 * Starts the program: the web service, and the 001 and 002 beans from the XML context.
 */
@SpringBootApplication
@ImportResource("classpath:sort-context.xml")
public class SortApplication {

	public static void main(String[] args) {
		SpringApplication.run(SortApplication.class, args);
	}
}
