/*
 * Exercises SiteDetailsService, SiteDetailsPoller and ServiceLookupClient on site MEM. The poller
 * is run by hand because its scheduled interval is set to an hour. STUBS.dropMachineQueries makes
 * the stub ignore the next machine queries so that a host looks down. After the configured number
 * of failed lookups, the poller makes the other host active, and both the site's active server and
 * the service lookup client follow it; one answering poll switches them back.
 */
package com.peldavan.ground.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldavan.ground.sort.dao.DockLoadedDao;
import com.peldavan.ground.sort.dao.MachineQueryDao;
import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.model.OpfStatus;
import com.peldavan.ground.sort.model.SiteDetails;
import com.peldavan.ground.sort.runnable.SiteDetailsPoller;
import com.peldavan.ground.sort.service.OpenPackageService;
import com.peldavan.ground.sort.service.ServiceNotConfiguredException;
import com.peldavan.ground.sort.service.SiteDetailsService;
import com.peldavan.ground.sort.service.SiteNotConfiguredException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * The site refresh (MQ, TI), the poller's switch of hosts, and unknown sites and services. Site MEM
 * has the active host localhost and the standby 127.0.0.1, both the stand-in.
 */
class SiteRefreshTest extends ProgramTestBase {
	@Autowired
	SiteDetailsService siteDetailsService;
	@Autowired
	SiteDetailsPoller siteDetailsPoller;
	@Autowired
	ServiceLookupClient serviceLookupClient;
	@Autowired
	MachineQueryDao machineQueryDao;
	@Autowired
	DockLoadedDao dockLoadedDao;
	@Autowired
	OpenPackageService openPackageService;
	/**
	 * The count of consecutive failed status lookups after which the poller switches hosts; taking
	 * it from the context keeps the loop in step with the configuration.
	 */
	@Autowired
	@Qualifier("siteDetailsFailedLookupThreshold")
	Integer threshold;

	private String hostOfDiskLookup() throws Exception {
		return serviceLookupClient.getService("MEM", IssMessageType.DISK_LOOKUP).getActiveServer();
	}

	@Test
	void siteRefreshAsksEachHostAndTheDock() throws Exception {
		// The host and dock queries are checked directly first; clearing the dock flag on the
		// cached site details means the refresh must set it true again for the assert to pass.
		assertTrue(machineQueryDao.isServerActive("MEM", "127.0.0.1"));
		assertTrue(dockLoadedDao.isDockLoaded("MEM"));
		siteDetailsService.getSiteDetails("MEM").setDockLoaded(false);
		SiteDetails site = siteDetailsService.refreshSiteDetails("MEM");
		assertEquals("0381", site.getSiteId());
		assertTrue(site.isDockLoaded());
		assertEquals("localhost", siteDetailsService.getActiveServer("MEM"));
		assertTrue(siteDetailsService.isActiveServerLocal("MEM"));
	}

	@Test
	void pollerSwitchesToTheStandbyWhenTheActiveHostDoesNotAnswer() throws Exception {
		// Each run loses one machine query, so after threshold runs the active host has failed
		// that many times in a row.
		for (int i = 0; i < threshold; i++) {
			STUBS.dropMachineQueries(1); // the active host, asked first, does not answer
			siteDetailsPoller.run();
		}
		assertEquals("127.0.0.1", siteDetailsService.getActiveServer("MEM"));
		assertEquals("127.0.0.1", hostOfDiskLookup());
		// A barcode lookup still succeeds after the switch, so service calls reach the new active
		// host.
		assertEquals(OpfStatus.ON_FILE, openPackageService.queryBarcode("MEM", new Barcode(SortServicesTest.FXG96)).getPackageStatus());
		// answering again, the first host is active again
		siteDetailsPoller.run();
		assertEquals("localhost", hostOfDiskLookup());
	}

	@Test
	void unknownSiteOrServiceIsNotConfigured() {
		// An unknown site fails with SiteNotConfiguredException from both the barcode lookup and
		// the refresh, while a known site asked for a service it lacks fails with
		// ServiceNotConfiguredException.
		assertThrows(SiteNotConfiguredException.class, () -> openPackageService.queryBarcode("NOWHERE", new Barcode(SortServicesTest.FXG96)));
		assertThrows(SiteNotConfiguredException.class, () -> siteDetailsService.refreshSiteDetails("NOWHERE"));
		assertThrows(ServiceNotConfiguredException.class, () -> serviceLookupClient.getService("MEM", IssMessageType.DISK_WRITE));
	}
}
