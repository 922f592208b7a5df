package com.peldavan.ground.sort.model;

import java.io.Serializable;

/**
 * Record of one package as returned by the disk lookup service. The accessor names are part of the
 * mapping from the response body, so renaming a getter or setter changes which key fills that
 * field. A key with no matching accessor is left null.
 */
public class OpenPackage implements Serializable{

	/**
	 * Fixed so instances serialized before a field is added can still be read. Changing it makes
	 * previously serialized data unreadable.
	 */
	private static final long serialVersionUID = -3009157732242241606L;

	/**
	 * All numeric fields use Long wrappers, so a value absent from the response stays null rather
	 * than 0. Unboxing one without a null check throws.
	 */
	private Long message_id;

	private String status;
	private String track1;
	private String track2;
	private String track3;
	private Long dstrm_gnd;
	private String lane_gnd;
	private Long dstrm_res;
	private String lane_res;
	private Long dstrm_x;
	private String lane_x;
	private Long dstrm_y;
	private String lane_y;
	private Long dstrm_z;
	private String lane_z;
	private Long dstrm_alt;
	private Long weight;
	/**
	 * Kept as text so leading zeros survive. The handler appends it directly to the assignment
	 * lookup URL.
	 */
	private String zipcode;
	private Long country_code;
	private String svc_code;
	private String svc_type;
	private String mkt_type;
	private String desthub_flag;
	private String sort_time_exp;
	private Long sch_del_date;
	private Long shipper_num;
	private String days_late;
	private Long origin_term;
	private Long n_of_x;
	private String shipment_id;
	private String sort_status;
	private String carrier;
	private Long swak_date;
	private Long swak_time;
	private Long swak_terminal;
	private String swak_station;
	private String swak_cntl;
	private Long opf_date;
	private Long essd;
	private Long esst;
	private String validitx;
	private String validity;
	private Long pickup_date;
	private String video_code;
	private String recipient_id;
	private String at_gatway;
	private String international_flag;
	/**
	 * These fields start with a capital letter, unlike the rest. Their accessors still follow the
	 * getX/setX form, for example getData_Entry.
	 */
	private String Data_Entry;
	private String Admissibility;
	private String broker_release;
	private Long pkg_count;
	private String excpt_flag;
	private String delcon_flag;
	private String hazmat_flag;
	private String go_no_go_flag;
	private String Hazmat_com1;
	private String Hazmat_com2;
	private String Hazmat_com3;
	private String powder_type;
	private String alcohol_flag;
	private String image_flag;
	private String delete_flag;
	private String intercept_flag;
	private String snap_flag;
	private String data_flag;
	private String state;
	private String stop_id;
	private String hold_flag;
	private String trackid;
	private String message_type;
	private Long process_id;
	private String scan_device;
	private Long track1_fileNo;
	private Long track2_fileNo;
	private String sending_app;
	
	/**
	 * Plain pass-through accessors with no validation. Any value from the response, including
	 * null, is stored as given.
	 */
	public Long getMessage_id() {
		return message_id;
	}
	public void setMessage_id(Long message_id) {
		this.message_id = message_id;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getTrack1() {
		return track1;
	}
	public void setTrack1(String track1) {
		this.track1 = track1;
	}
	public String getTrack2() {
		return track2;
	}
	public void setTrack2(String track2) {
		this.track2 = track2;
	}
	public String getTrack3() {
		return track3;
	}
	public void setTrack3(String track3) {
		this.track3 = track3;
	}
	public Long getDstrm_gnd() {
		return dstrm_gnd;
	}
	public void setDstrm_gnd(Long dstrm_gnd) {
		this.dstrm_gnd = dstrm_gnd;
	}
	public String getLane_gnd() {
		return lane_gnd;
	}
	public void setLane_gnd(String lane_gnd) {
		this.lane_gnd = lane_gnd;
	}
	public Long getDstrm_res() {
		return dstrm_res;
	}
	public void setDstrm_res(Long dstrm_res) {
		this.dstrm_res = dstrm_res;
	}
	public String getLane_res() {
		return lane_res;
	}
	public void setLane_res(String lane_res) {
		this.lane_res = lane_res;
	}
	public Long getDstrm_x() {
		return dstrm_x;
	}
	public void setDstrm_x(Long dstrm_x) {
		this.dstrm_x = dstrm_x;
	}
	public String getLane_x() {
		return lane_x;
	}
	public void setLane_x(String lane_x) {
		this.lane_x = lane_x;
	}
	public Long getDstrm_y() {
		return dstrm_y;
	}
	public void setDstrm_y(Long dstrm_y) {
		this.dstrm_y = dstrm_y;
	}
	public String getLane_y() {
		return lane_y;
	}
	public void setLane_y(String lane_y) {
		this.lane_y = lane_y;
	}
	public Long getDstrm_z() {
		return dstrm_z;
	}
	public void setDstrm_z(Long dstrm_z) {
		this.dstrm_z = dstrm_z;
	}
	public String getLane_z() {
		return lane_z;
	}
	public void setLane_z(String lane_z) {
		this.lane_z = lane_z;
	}
	public Long getDstrm_alt() {
		return dstrm_alt;
	}
	public void setDstrm_alt(Long dstrm_alt) {
		this.dstrm_alt = dstrm_alt;
	}
	public Long getWeight() {
		return weight;
	}
	public void setWeight(Long weight) {
		this.weight = weight;
	}
	public String getZipcode() {
		return zipcode;
	}
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	public Long getCountry_code() {
		return country_code;
	}
	public void setCountry_code(Long country_code) {
		this.country_code = country_code;
	}
	public String getSvc_code() {
		return svc_code;
	}
	public void setSvc_code(String svc_code) {
		this.svc_code = svc_code;
	}
	public String getSvc_type() {
		return svc_type;
	}
	public void setSvc_type(String svc_type) {
		this.svc_type = svc_type;
	}
	public String getMkt_type() {
		return mkt_type;
	}
	public void setMkt_type(String mkt_type) {
		this.mkt_type = mkt_type;
	}
	public String getDesthub_flag() {
		return desthub_flag;
	}
	public void setDesthub_flag(String desthub_flag) {
		this.desthub_flag = desthub_flag;
	}
	public String getSort_time_exp() {
		return sort_time_exp;
	}
	public void setSort_time_exp(String sort_time_exp) {
		this.sort_time_exp = sort_time_exp;
	}
	public Long getSch_del_date() {
		return sch_del_date;
	}
	public void setSch_del_date(Long sch_del_date) {
		this.sch_del_date = sch_del_date;
	}
	public Long getShipper_num() {
		return shipper_num;
	}
	public void setShipper_num(Long shipper_num) {
		this.shipper_num = shipper_num;
	}
	public String getDays_late() {
		return days_late;
	}
	public void setDays_late(String days_late) {
		this.days_late = days_late;
	}
	public Long getOrigin_term() {
		return origin_term;
	}
	public void setOrigin_term(Long origin_term) {
		this.origin_term = origin_term;
	}
	public Long getN_of_x() {
		return n_of_x;
	}
	public void setN_of_x(Long n_of_x) {
		this.n_of_x = n_of_x;
	}
	public String getShipment_id() {
		return shipment_id;
	}
	public void setShipment_id(String shipment_id) {
		this.shipment_id = shipment_id;
	}
	public String getSort_status() {
		return sort_status;
	}
	public void setSort_status(String sort_status) {
		this.sort_status = sort_status;
	}
	public String getCarrier() {
		return carrier;
	}
	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}
	public Long getSwak_date() {
		return swak_date;
	}
	public void setSwak_date(Long swak_date) {
		this.swak_date = swak_date;
	}
	public Long getSwak_time() {
		return swak_time;
	}
	public void setSwak_time(Long swak_time) {
		this.swak_time = swak_time;
	}
	public Long getSwak_terminal() {
		return swak_terminal;
	}
	public void setSwak_terminal(Long swak_terminal) {
		this.swak_terminal = swak_terminal;
	}
	public String getSwak_station() {
		return swak_station;
	}
	public void setSwak_station(String swak_station) {
		this.swak_station = swak_station;
	}
	public String getSwak_cntl() {
		return swak_cntl;
	}
	public void setSwak_cntl(String swak_cntl) {
		this.swak_cntl = swak_cntl;
	}
	public Long getOpf_date() {
		return opf_date;
	}
	public void setOpf_date(Long opf_date) {
		this.opf_date = opf_date;
	}
	public Long getEssd() {
		return essd;
	}
	public void setEssd(Long essd) {
		this.essd = essd;
	}
	public Long getEsst() {
		return esst;
	}
	public void setEsst(Long esst) {
		this.esst = esst;
	}
	public String getValiditx() {
		return validitx;
	}
	public void setValiditx(String validitx) {
		this.validitx = validitx;
	}
	public String getValidity() {
		return validity;
	}
	public void setValidity(String validity) {
		this.validity = validity;
	}
	public Long getPickup_date() {
		return pickup_date;
	}
	public void setPickup_date(Long pickup_date) {
		this.pickup_date = pickup_date;
	}
	public String getVideo_code() {
		return video_code;
	}
	public void setVideo_code(String video_code) {
		this.video_code = video_code;
	}
	public String getRecipient_id() {
		return recipient_id;
	}
	public void setRecipient_id(String recipient_id) {
		this.recipient_id = recipient_id;
	}
	public String getAt_gatway() {
		return at_gatway;
	}
	public void setAt_gatway(String at_gatway) {
		this.at_gatway = at_gatway;
	}
	public String getInternational_flag() {
		return international_flag;
	}
	public void setInternational_flag(String international_flag) {
		this.international_flag = international_flag;
	}
	public String getData_Entry() {
		return Data_Entry;
	}
	/**
	 * The parameter name differs from the field only in case, so the assignment needs no this
	 * qualifier. Renaming the parameter to match the field would turn this into a self-assignment.
	 */
	public void setData_Entry(String data_Entry) {
		Data_Entry = data_Entry;
	}
	public String getAdmissibility() {
		return Admissibility;
	}
	public void setAdmissibility(String admissibility) {
		Admissibility = admissibility;
	}
	public String getBroker_release() {
		return broker_release;
	}
	public void setBroker_release(String broker_release) {
		this.broker_release = broker_release;
	}
	public Long getPkg_count() {
		return pkg_count;
	}
	public void setPkg_count(Long pkg_count) {
		this.pkg_count = pkg_count;
	}
	public String getExcpt_flag() {
		return excpt_flag;
	}
	public void setExcpt_flag(String excpt_flag) {
		this.excpt_flag = excpt_flag;
	}
	public String getDelcon_flag() {
		return delcon_flag;
	}
	public void setDelcon_flag(String delcon_flag) {
		this.delcon_flag = delcon_flag;
	}
	public String getHazmat_flag() {
		return hazmat_flag;
	}
	public void setHazmat_flag(String hazmat_flag) {
		this.hazmat_flag = hazmat_flag;
	}
	public String getGo_no_go_flag() {
		return go_no_go_flag;
	}
	public void setGo_no_go_flag(String go_no_go_flag) {
		this.go_no_go_flag = go_no_go_flag;
	}
	public String getHazmat_com1() {
		return Hazmat_com1;
	}
	public void setHazmat_com1(String hazmat_com1) {
		Hazmat_com1 = hazmat_com1;
	}
	public String getHazmat_com2() {
		return Hazmat_com2;
	}
	public void setHazmat_com2(String hazmat_com2) {
		Hazmat_com2 = hazmat_com2;
	}
	public String getHazmat_com3() {
		return Hazmat_com3;
	}
	public void setHazmat_com3(String hazmat_com3) {
		Hazmat_com3 = hazmat_com3;
	}
	public String getPowder_type() {
		return powder_type;
	}
	public void setPowder_type(String powder_type) {
		this.powder_type = powder_type;
	}
	public String getAlcohol_flag() {
		return alcohol_flag;
	}
	public void setAlcohol_flag(String alcohol_flag) {
		this.alcohol_flag = alcohol_flag;
	}
	public String getImage_flag() {
		return image_flag;
	}
	public void setImage_flag(String image_flag) {
		this.image_flag = image_flag;
	}
	public String getDelete_flag() {
		return delete_flag;
	}
	public void setDelete_flag(String delete_flag) {
		this.delete_flag = delete_flag;
	}
	public String getIntercept_flag() {
		return intercept_flag;
	}
	public void setIntercept_flag(String intercept_flag) {
		this.intercept_flag = intercept_flag;
	}
	public String getSnap_flag() {
		return snap_flag;
	}
	public void setSnap_flag(String snap_flag) {
		this.snap_flag = snap_flag;
	}
	public String getData_flag() {
		return data_flag;
	}
	public void setData_flag(String data_flag) {
		this.data_flag = data_flag;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getStop_id() {
		return stop_id;
	}
	public void setStop_id(String stop_id) {
		this.stop_id = stop_id;
	}
	public String getHold_flag() {
		return hold_flag;
	}
	public void setHold_flag(String hold_flag) {
		this.hold_flag = hold_flag;
	}
	public String getTrackid() {
		return trackid;
	}
	public void setTrackid(String trackid) {
		this.trackid = trackid;
	}
	public String getMessage_type() {
		return message_type;
	}
	public void setMessage_type(String message_type) {
		this.message_type = message_type;
	}
	public Long getProcess_id() {
		return process_id;
	}
	public void setProcess_id(Long process_id) {
		this.process_id = process_id;
	}
	public String getScan_device() {
		return scan_device;
	}
	public void setScan_device(String scan_device) {
		this.scan_device = scan_device;
	}
	public Long getTrack1_fileNo() {
		return track1_fileNo;
	}
	public void setTrack1_fileNo(Long track1_fileNo) {
		this.track1_fileNo = track1_fileNo;
	}
	public Long getTrack2_fileNo() {
		return track2_fileNo;
	}
	public void setTrack2_fileNo(Long track2_fileNo) {
		this.track2_fileNo = track2_fileNo;
	}
	public String getSending_app() {
		return sending_app;
	}
	public void setSending_app(String sending_app) {
		this.sending_app = sending_app;
	}
	/**
	 * Lists every field. The handler logs this text after the disk lookup, so a new field shows in
	 * that log only if it is added here too.
	 */
	@Override
	public String toString() {
		return "OpenPackage [message_id=" + message_id + ", status=" + status + ", track1=" + track1 + ", track2="
				+ track2 + ", track3=" + track3 + ", dstrm_gnd=" + dstrm_gnd + ", lane_gnd=" + lane_gnd
				+ ", dstrm_res=" + dstrm_res + ", lane_res=" + lane_res + ", dstrm_x=" + dstrm_x + ", lane_x="
				+ lane_x + ", dstrm_y=" + dstrm_y + ", lane_y=" + lane_y + ", dstrm_z=" + dstrm_z + ", lane_z="
				+ lane_z + ", dstrm_alt=" + dstrm_alt + ", weight=" + weight + ", zipcode=" + zipcode
				+ ", country_code=" + country_code + ", svc_code=" + svc_code + ", svc_type=" + svc_type + ", mkt_type="
				+ mkt_type + ", desthub_flag=" + desthub_flag + ", sort_time_exp=" + sort_time_exp + ", sch_del_date="
				+ sch_del_date + ", shipper_num=" + shipper_num + ", days_late=" + days_late + ", origin_term="
				+ origin_term + ", n_of_x=" + n_of_x + ", shipment_id=" + shipment_id + ", sort_status=" + sort_status
				+ ", carrier=" + carrier + ", swak_date=" + swak_date + ", swak_time=" + swak_time + ", swak_terminal="
				+ swak_terminal + ", swak_station=" + swak_station + ", swak_cntl=" + swak_cntl + ", opf_date="
				+ opf_date + ", essd=" + essd + ", esst=" + esst + ", validitx=" + validitx + ", validity=" + validity
				+ ", pickup_date=" + pickup_date + ", video_code=" + video_code + ", recipient_id=" + recipient_id
				+ ", at_gatway=" + at_gatway + ", international_flag=" + international_flag + ", Data_Entry="
				+ Data_Entry + ", Admissibility=" + Admissibility + ", broker_release=" + broker_release + ", pkg_count="
				+ pkg_count + ", excpt_flag=" + excpt_flag + ", delcon_flag=" + delcon_flag + ", hazmat_flag="
				+ hazmat_flag + ", go_no_go_flag=" + go_no_go_flag + ", Hazmat_com1=" + Hazmat_com1 + ", Hazmat_com2="
				+ Hazmat_com2 + ", Hazmat_com3=" + Hazmat_com3 + ", powder_type=" + powder_type + ", alcohol_flag="
				+ alcohol_flag + ", image_flag=" + image_flag + ", delete_flag=" + delete_flag + ", intercept_flag="
				+ intercept_flag + ", snap_flag=" + snap_flag + ", data_flag=" + data_flag + ", state=" + state
				+ ", stop_id=" + stop_id + ", hold_flag=" + hold_flag + ", trackid=" + trackid + ", message_type="
				+ message_type + ", process_id=" + process_id + ", scan_device=" + scan_device + ", track1_fileNo="
				+ track1_fileNo + ", track2_fileNo=" + track2_fileNo + ", sending_app=" + sending_app + "]";
	}

		

	
	

	
}
