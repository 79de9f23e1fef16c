CREATE TABLE DdlVersion (
    number INTEGER
);
INSERT INTO DdlVersion (number) VALUES (1);

CREATE TABLE Staff (
    staffId INTEGER PRIMARY KEY,
    staffName TEXT,
    role INTEGER
);

CREATE TABLE Node (
    nodeId INTEGER PRIMARY KEY,
    nodeName TEXT,
    nodeType INTEGER,
    hospitalCode TEXT,
    latitude REAL,
    longitude REAL,
    sortIndex INTEGER
);

CREATE TABLE Recipient (
    recipientId INTEGER PRIMARY KEY,
    hospitalCode TEXT,
    recipientName TEXT
);

CREATE TABLE MpPlan (
    planId INTEGER PRIMARY KEY,
    deliveryDate TEXT,
    lastCloseAt TEXT,
    revision INTEGER
);

CREATE TABLE Slip (
    slipId INTEGER PRIMARY KEY,
    deliveryDate TEXT,
    shippingDate TEXT,
    shippingTime TEXT,
    shippingLocationNodeId INTEGER,
    hospitalCode TEXT,
    hospitalName TEXT,
    hospitalNodeId INTEGER,
    slipNo TEXT,
    specifiedDeliveryTimeFrom TEXT,
    specifiedDeliveryTimeTo TEXT
);
CREATE INDEX IX_Slip_slipNo ON Slip (slipNo);

CREATE TABLE Box (
    boxId INTEGER PRIMARY KEY,
    slipId INTEGER REFERENCES Slip (slipId) ON DELETE CASCADE,
    boxNo TEXT,
    itemType1 INTEGER,
    itemType2 INTEGER,
    itemType3 INTEGER,
    itemType4 INTEGER,
    itemType5 INTEGER,
    itemType6 INTEGER,
    itemType7 INTEGER
);
CREATE INDEX IX_Box_slipId ON Box (slipId);

CREATE TABLE Dispatch (
    dispatchId INTEGER PRIMARY KEY AUTOINCREMENT,
    planId INTEGER REFERENCES MpPlan (planId) ON DELETE CASCADE,
    staffId INTEGER,
    routeUuid TEXT,
    routeName TEXT
);
CREATE INDEX IX_Dispatch_planId ON Dispatch (planId);

CREATE TABLE Stop (
    stopId INTEGER PRIMARY KEY AUTOINCREMENT,
    dispatchId INTEGER REFERENCES Dispatch (dispatchId) ON DELETE CASCADE,
    nodeId INTEGER,
    departureTime TEXT,
    arrivalTime TEXT,
    deliveryTime TEXT,
    deliveryLocation TEXT,
    emptyBoxCollectable INTEGER,
    inspectionAllowOffsetInMinutes INTEGER,
    inspectionType INTEGER,
    slipCount INTEGER,
    boxCount INTEGER
);
CREATE INDEX IX_Stop_dispatchId ON Stop (dispatchId);

CREATE TABLE StopAndSlip (
    stopId INTEGER REFERENCES Stop (stopId) ON DELETE CASCADE,
    slipId INTEGER REFERENCES Slip (slipId) ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
    PRIMARY KEY (stopId, slipId)
);
CREATE INDEX IX_StopAndSlip_slipId ON StopAndSlip (slipId);

CREATE TABLE DeliveryEvent (
    deliveryEventId INTEGER PRIMARY KEY AUTOINCREMENT,
    deliveryDate TEXT,
    staffId INTEGER,
    nodeId INTEGER,
    occurAt TEXT,
    deliveryEventType INTEGER,
    lastSendAt TEXT,
    lastSendStatus INTEGER
);

CREATE TABLE Inspection (
    inspectionId INTEGER PRIMARY KEY,
    deliveryEventId INTEGER UNIQUE REFERENCES DeliveryEvent (deliveryEventId),
    inspectionType INTEGER,
    unloadingCrewStaffId INTEGER,
    unloadingArrivalTime TEXT
);

CREATE TABLE Delivery (
    deliveryId INTEGER PRIMARY KEY,
    deliveryEventId INTEGER REFERENCES DeliveryEvent (deliveryEventId),
    slipNo TEXT,
    deliveryLocation TEXT,
    recipientName TEXT,
    collectedBoxCount INTEGER
);
CREATE INDEX IX_Delivery_deliveryEventId ON Delivery (deliveryEventId);

CREATE TABLE InspectedSlip (
    inspectedSlipId INTEGER PRIMARY KEY,
    deliveryEventId INTEGER REFERENCES DeliveryEvent (deliveryEventId),
    slipNo TEXT
);
CREATE INDEX IX_InspectedSlip_deliveryEventId ON InspectedSlip (deliveryEventId);

CREATE TABLE InspectedBox (
    inspectedBoxId INTEGER PRIMARY KEY,
    inspectedSlipId INTEGER REFERENCES InspectedSlip (inspectedSlipId),
    boxNo TEXT
);
CREATE INDEX IX_InspectedBox_inspectedSlipId ON InspectedBox (inspectedSlipId);

CREATE TABLE LocationHistory (
    locationHistoryId INTEGER PRIMARY KEY,
    staffId INTEGER,
    fixAt TEXT,
    latitude REAL,
    longitude REAL,
    provider INTEGER
);

CREATE TABLE LoginUser (
    staffId INTEGER,
    staffName TEXT,
    loginId TEXT,
    password TEXT,
    role INTEGER
);

CREATE TABLE SavedLoginForm (
    loginId TEXT,
    password TEXT
);
