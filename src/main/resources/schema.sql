-- Schema of the dorvitia database (MariaDB). Loading it drops and re-creates every table.

DROP TABLE IF EXISTS tbllocation, tbllocationtype, tbllocationattribute, tbllocationevent, tbleventtype, tbleventdays,
	tbluser, tblcity, tblmobiledevicetype, tblsubscriptiontype, tblsubscriptionterm, tblusersubscription,
	tblgroup, tblusergroup, tbllink, tblpermission, tblgrouplink, tblgrouppermission, tblaccountinfo;

CREATE TABLE tbllocationtype (
	locationtypeid INT AUTO_INCREMENT PRIMARY KEY,
	typename VARCHAR(100) NOT NULL
);

CREATE TABLE tbllocation (
	locationid INT AUTO_INCREMENT PRIMARY KEY,
	locationtypeid INT NOT NULL,
	locationname VARCHAR(100) NOT NULL,
	onstreet VARCHAR(100),
	atstreet VARCHAR(100),
	city VARCHAR(100),
	state VARCHAR(100),
	latitude VARCHAR(30),
	longitude VARCHAR(30)
);

CREATE TABLE tbllocationattribute (
	locationattributeid INT AUTO_INCREMENT PRIMARY KEY,
	locationid INT NOT NULL,
	score INT,
	capacity VARCHAR(30),
	comments VARCHAR(255)
);

CREATE TABLE tbleventtype (
	eventtypeid INT AUTO_INCREMENT PRIMARY KEY,
	eventtypename VARCHAR(100) NOT NULL
);

CREATE TABLE tbllocationevent (
	eventid INT AUTO_INCREMENT PRIMARY KEY,
	eventname VARCHAR(100) NOT NULL,
	eventtypeid INT,
	description VARCHAR(255),
	locationid INT NOT NULL,
	eventdate DATE,
	starttime VARCHAR(10),
	endtime VARCHAR(10),
	enddate DATE,
	createdby VARCHAR(100),
	creationdate DATE,
	modifiedby VARCHAR(100),
	modificationdate DATE
);

CREATE TABLE tbleventdays (
	eventdaysid INT AUTO_INCREMENT PRIMARY KEY,
	eventid INT NOT NULL,
	daysid INT NOT NULL
);

CREATE TABLE tblcity (
	cityid INT AUTO_INCREMENT PRIMARY KEY,
	cityname VARCHAR(100) NOT NULL
);

CREATE TABLE tblmobiledevicetype (
	mobiledevicetypeid INT AUTO_INCREMENT PRIMARY KEY,
	mobiledevicetypename VARCHAR(100) NOT NULL
);

CREATE TABLE tbluser (
	email VARCHAR(100) PRIMARY KEY,
	password VARCHAR(64) NOT NULL,
	fname VARCHAR(100),
	lname VARCHAR(100),
	cityid INT,
	mobile VARCHAR(30),
	mobiledevicetypeid INT,
	roleid INT NOT NULL
);

CREATE TABLE tblsubscriptiontype (
	subscriptiontypeid INT AUTO_INCREMENT PRIMARY KEY,
	subscriptiontypename VARCHAR(100) NOT NULL
);

CREATE TABLE tblsubscriptionterm (
	subscriptiontermid INT AUTO_INCREMENT PRIMARY KEY,
	subscriptiontermname VARCHAR(100) NOT NULL,
	subscriptiontermdescription VARCHAR(255),
	subscriptiontypeid INT NOT NULL,
	noofdays INT NOT NULL,
	subscriptioncost VARCHAR(30)
);

CREATE TABLE tblusersubscription (
	usersubscriptionid INT AUTO_INCREMENT PRIMARY KEY,
	userid VARCHAR(100) NOT NULL,
	subscriptiontermid INT NOT NULL,
	fromdate DATE,
	todate DATE,
	cost VARCHAR(30)
);

CREATE TABLE tblgroup (
	groupid INT AUTO_INCREMENT PRIMARY KEY,
	groupname VARCHAR(100) NOT NULL,
	description VARCHAR(255),
	status INT
);

CREATE TABLE tblusergroup (
	usergroupid INT AUTO_INCREMENT PRIMARY KEY,
	userid VARCHAR(100) NOT NULL,
	groupid INT NOT NULL,
	status INT
);

CREATE TABLE tbllink (
	linkid INT AUTO_INCREMENT PRIMARY KEY,
	linkname VARCHAR(100) NOT NULL
);

CREATE TABLE tblpermission (
	permissionid INT AUTO_INCREMENT PRIMARY KEY,
	permissionname VARCHAR(100) NOT NULL
);

CREATE TABLE tblgrouplink (
	grouplinkid INT AUTO_INCREMENT PRIMARY KEY,
	groupid INT NOT NULL,
	linkid INT NOT NULL
);

CREATE TABLE tblgrouppermission (
	grouppermissionid INT AUTO_INCREMENT PRIMARY KEY,
	groupid INT NOT NULL,
	permissionid INT NOT NULL
);

CREATE TABLE tblaccountinfo (
	accountinfoid INT AUTO_INCREMENT PRIMARY KEY,
	accountinfoname VARCHAR(100) NOT NULL,
	accountinfovalue VARCHAR(255)
);

-- The subscription types that the terms are grouped by, and the account that the payment page names.
INSERT INTO tblsubscriptiontype (subscriptiontypename) VALUES ('Free'), ('Paid');
INSERT INTO tblaccountinfo (accountinfoname, accountinfovalue) VALUES ('Account', 'Set on the Account Info page');
