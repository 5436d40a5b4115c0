<html><head><title>Search events</title>
<script type="text/javascript" src="dwr/engine.js"></script>
<script type="text/javascript" src="dwr/interface/SearchEventController.js"></script>
<script type="text/javascript" src="dwr/interface/SearchLocationController.js"></script>
<script type="text/javascript">
function suggest(name) {
	SearchEventController.getLocationNameSearchByKeyword(0, name, function(html) { document.getElementById("suggestions").innerHTML = html; });
}
</script></head><body>
<%@ include file="header.jspf" %>
<h2>Search events<c:if test="${not empty selectEvtName}"> of type <c:out value="${selectEvtName}"/></c:if></h2>
<c:set var="searchPage" value="searchevent.html"/>
<form:form commandName="command" action="searchevent.html">
<form:hidden path="search_status"/>
<p>Location name: <form:input path="locationname" autocomplete="off" onkeyup="suggest(this.value)"/></p>
<div id="suggestions"></div>
<p>Event type: <form:select path="eventtypeid_search"><form:option value="0">Any</form:option><form:options items="${eventTypeList}" itemValue="eventtypeid" itemLabel="eventtypename"/></form:select>
Location type: <form:select path="locationtypeid"><form:option value="0">Any</form:option><form:options items="${locationTypeList}" itemValue="locationtypeid" itemLabel="typename"/></form:select>
City: <form:select path="city"><form:option value="">Any</form:option><form:options items="${cityList}" itemValue="city" itemLabel="city"/></form:select>
Street: <form:select path="onstreet"><form:option value="">Any</form:option><form:options items="${streetList}" itemValue="streetname" itemLabel="streetname"/></form:select>
Date (yyyy-mm-dd): <form:input path="date"/>
<input type="submit" value="Search"/></p>
</form:form>
<%@ include file="searchresults.jspf" %>
</body></html>
