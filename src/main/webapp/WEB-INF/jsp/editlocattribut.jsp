<html><head><title>Location attribute</title></head><body>
<%@ include file="header.jspf" %>
<h2>Location attribute</h2>
<form:form commandName="command">
<table>
<tr><td>Location</td><td><form:select path="locationid"><form:option value="0" label="-- choose --"/><form:options items="${locationList}" itemValue="locationid" itemLabel="locationname"/></form:select> <form:errors path="locationid"/></td></tr>
<tr><td>Score</td><td><form:select path="score"><form:option value="0" label="-- choose --"/><form:options items="${scoreList}" itemValue="scoreid" itemLabel="score"/></form:select> <form:errors path="score"/></td></tr>
<tr><td>Capacity</td><td><form:input path="capacity"/> <form:errors path="capacity"/></td></tr>
<tr><td>Comments</td><td><form:textarea path="comments"/> <form:errors path="comments"/></td></tr>
</table>
<input type="submit" value="Save"/>
</form:form>
</body></html>
